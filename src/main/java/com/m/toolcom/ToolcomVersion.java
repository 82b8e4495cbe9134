package com.m.toolcom;

/**
 * This class prints product version information.
 */
public class ToolcomVersion {
	/**
	 * Prints out product version information to standard output.
	 * 
	 * <pre>
	 * $ java ToolcomVersion
	 * </pre>
	 * 
	 * @param args
	 *            The arguments (NOT USED)
	 */
	public static void main(String[] args) {
		printVersion();
	}

	public static void printVersion() {
		StringBuilder buffer = new StringBuilder(512);

		// Print build version and build timestamp
		buffer.append("\n");
		// Only MAJOR is printed; MINOR is not part of this line.
		buffer.append(ProductConstants.PRODUCT).append(" ").append(
				ProductConstants.MAJOR);
		buffer.append(" ").append(" ");
		buffer.append(" (Build ").append(ProductConstants.REVISION);

		// Shows the branch in parentheses only when the build.branch value is not empty.
		if(ProductConstants.BUILD_BRANCH.length() > 0)
			buffer.append(", ").append(ProductConstants.BUILD_BRANCH);

		buffer.append(")\n\n");

		// Print copyright
		if(ProductConstants.COPYRIGHT.length() > 0) {
			buffer.append(ProductConstants.COPYRIGHT);
			buffer.append("\n\n");
		}

		buffer.append("Patch files (");
		buffer.append(ProductConstants.BUILD_PATCHFILES);
		buffer.append(")\n");
		buffer.append("Compiled at ").append(ProductConstants.BUILD_TIME).append(
				"\n");

		System.out.println(buffer.toString());
	}
}
