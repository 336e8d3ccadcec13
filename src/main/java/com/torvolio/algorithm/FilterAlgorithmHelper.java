/*
 * Exposes the native ECG analysis routines as static methods that take primitive arrays and return
 * result beans built by native code. The static block runs once, on first use of the class. It
 * loads both native libraries and then calls init(false). If a library fails to load, class
 * initialization fails and every later use of the class throws.
 */
package com.torvolio.algorithm;

import com.torvolio.algorithm.bean.FullECGData;
import com.torvolio.algorithm.bean.InsparaData;
import com.torvolio.algorithm.bean.RealECGData;

/**
 * JNI bridge to the native ECG analysis libraries.
 */
class FilterAlgorithmHelper {

	static {
		// Both libraries must be loaded before init below runs, because init is itself a native
		// method and cannot be bound until then.
		System.loadLibrary("carepatch");
		System.loadLibrary("algorithm");
		init(false);
	}

	public static native void init(boolean isDebug);

	/**
	 * ECG samples arrive here as a double[] rather than the List<Float> the interface accepts.
	 */
	public static native RealECGData processEcgData(double[] ecgByte, long lastTimestamp, int timeDispersion);

	public static native FullECGData fullanalyse(double[] ecg,
	                                             int sampleRate,
	                                             int duration,
	                                             int collectorId,
	                                             double weight,
	                                             double height,
	                                             int age,
	                                             double bodyFat,
	                                             int isFat,
	                                             double earSpo2,
	                                             double temperature);

	public static native InsparaData insparaHrvData(double[] rrlist, int earspo2,
	                                                long time,
	                                                int sampleRate,
	                                                int collectorId,
	                                                int typeData);

	public static native int dataModified(int[] func, boolean[] data);
}
