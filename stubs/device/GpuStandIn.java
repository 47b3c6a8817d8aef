package device;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GL11;
import com.badlogic.gdx.graphics.GL20;

/**
 * Stand-in for the device's GPU, which Robolectric does not have. It draws nothing: every GL
 * call answers 1 (an id, a count; glGetError 0), writes 16 into an IntBuffer it is handed,
 * and does no more.
 * It plays the part of the GL surface too: it tells the engine the surface size (the engine then
 * calls the game's create() and resize()) and asks for one frame at a time (render()).
 */
public class GpuStandIn {
	static final InvocationHandler answer = new InvocationHandler() {
		public Object invoke(Object proxy, Method method, Object[] args) {
			if (args != null) {
				for (Object arg : args) {
					if (arg instanceof IntBuffer && ((IntBuffer) arg).hasRemaining()) {
						IntBuffer buffer = (IntBuffer) arg;
						buffer.put(buffer.position(), 16);
					}
				}
			}
			Class<?> type = method.getReturnType();
			if (type == int.class) {
				return method.getName().equals("glGetError") ? 0 : 1;
			}
			if (type == boolean.class) {
				return false;
			}
			if (type == String.class) {
				return "";
			}
			return null;
		}
	};

	static javax.microedition.khronos.opengles.GL10 deviceGl;

	public static void surfaceChanged(int width, int height) {
		ClassLoader loader = GpuStandIn.class.getClassLoader();
		Object gl = Proxy.newProxyInstance(loader, new Class[] { GL11.class, GL20.class }, answer);
		Gdx.gl = (GL11) gl;
		Gdx.gl10 = (GL10) gl;
		Gdx.gl11 = (GL11) gl;
		deviceGl = (javax.microedition.khronos.opengles.GL10) Proxy.newProxyInstance(loader,
				new Class[] { javax.microedition.khronos.opengles.GL11.class }, answer);
		((AndroidGraphics) Gdx.graphics).onSurfaceChanged(deviceGl, width, height);
	}

	public static void drawFrame() {
		((AndroidGraphics) Gdx.graphics).onDrawFrame(deviceGl);
	}
}
