package com.example.hellojni;

/**
 * Stand-in for the HelloJni sample class, whose native library is not part of this project.
 * The game only constructs it.
 */
public class HelloJni {
}
