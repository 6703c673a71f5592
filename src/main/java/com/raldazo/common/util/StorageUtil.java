/*
 * Reports free space in whole megabytes on external storage and on the data partition.
 * isStorageWritable needs external storage to be mounted and both figures to be at least 1 MB.
 */
package com.raldazo.common.util;

import android.os.Environment;
import android.os.StatFs;

public class StorageUtil {
	
    /** Returns true if the storage is available and writable. */
	public static boolean isStorageWritable() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())
				&& getExternalStorageAvailableSpaceInMB() > 0
				&& getDataAvailableSpaceInMB() > 0;
	}
	
	public static long getExternalStorageAvailableSpaceInMB() {
		long result = 0;
		StatFs stats = new StatFs(Environment.getExternalStorageDirectory()
				.getPath());
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			try {
				// Casting to long before multiplying avoids int overflow: 1,000,000 blocks of 4096
				// bytes is 4,096,000,000 bytes, or 3906 MB. Integer division drops any part of a
				// MB, so space under 1 MB reads as 0.
				result = ((long) stats.getAvailableBlocks()) * stats.getBlockSize() / (1024 * 1024);
			} catch (IllegalArgumentException e) {
			}
		}
		return result;
	}

	public static long getDataAvailableSpaceInMB() {
		StatFs stats = new StatFs(Environment.getDataDirectory().getPath());
		long result = 0;
		try {
			// The same block calculation is used here; an IllegalArgumentException leaves the
			// result at 0, which makes isStorageWritable return false.
			result = ((long) stats.getAvailableBlocks()) * stats.getBlockSize() / (1024 * 1024);
		} catch (IllegalArgumentException e) {
		}
		return result;
	}
}
