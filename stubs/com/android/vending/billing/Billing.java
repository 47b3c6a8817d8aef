package com.android.vending.billing;

/**
 * Stand-in for the app store's billing service. It charges nobody and answers unpaid; only a
 * test may set paid.
 */
public class Billing {
	public static boolean paid = false;

	public static boolean purchase(String sku) {
		System.out.println("billing stand-in: " + sku + (paid ? " paid" : " not paid"));
		return paid;
	}
}
