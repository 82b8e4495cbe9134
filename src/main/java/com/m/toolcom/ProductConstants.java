/*
 * Loads product and build metadata once from the resource bundle com.m.toolcom.product and exposes
 * it as string constants; every constant except BRANCH is looked up by key during class
 * initialization.
 */
package com.m.toolcom;

import java.util.ResourceBundle;

/**
 * Central place to define constants about the product.
 */
public class ProductConstants {
	/**
	 * Must stay declared above the constants, since static initializers run in textual order and
	 * getValue reads this field.
	 */
	private static ResourceBundle productBundle = ResourceBundle.getBundle("com.m.toolcom.product");
	
    public static final String VENDOR = getValue("vendor");
    public static final String PRODUCT = getValue("product");
    public static final String BRANCH = " ";
    public static final String MAJOR = getValue("major");
    public static final String MINOR = getValue("minor");
    public static final String REVISION = getValue("revision");
    public static final String DB_BRAND = getValue("db.brand");
    public static final String DB_BRAND_FULL = getValue("db.brand.full");
    public static final String LIB_PREFIX = getValue("lib.prefix");
    public static final String BUILD_BRANCH = getValue("build.branch");
    public static final String BUILD_PATCHFILES = getValue("build.patchfiles");
    public static final String BUILD_TIME = getValue("build.time");
    public static final String COPYRIGHT = getValue("build.copyright");
    
    private static String getValue(String key) {
    	// A missing key makes getString throw MissingResourceException, which fails initialization
    	// of the whole class.
    	return productBundle.getString(key);
    }
}
