/*
 * The three sizes a banner adapter can be initialized with.
 */
package net.brivitia.adapter;

public enum BannerAdSize {
	SIZE_320X50,
	SIZE_320X100,
	SIZE_300X250,
}
