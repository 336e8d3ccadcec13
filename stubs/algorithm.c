/*
 * Stand-in for the device maker's native library libalgorithm, which cannot be had.
 * It exports the natives of com.torvolio.algorithm.utils.FilterAlgorithmHelper and computes
 * each answer from its input by the plain rules below; it is no real ECG analysis.
 */
#include <jni.h>
#include <math.h>
#include <stdlib.h>

#define BEAN "com/torvolio/algorithm/bean/"

static jobject newObject(JNIEnv *env, const char *name)
{
    jclass cls = (*env)->FindClass(env, name);
    return (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
}

static void add(JNIEnv *env, jobject list, jobject item)
{
    jclass cls = (*env)->GetObjectClass(env, list);
    (*env)->CallBooleanMethod(env, list, (*env)->GetMethodID(env, cls, "add", "(Ljava/lang/Object;)Z"), item);
}

static jobject boxed(JNIEnv *env, const char *name, const char *sig, jvalue value)
{
    jclass cls = (*env)->FindClass(env, name);
    return (*env)->CallStaticObjectMethodA(env, cls, (*env)->GetStaticMethodID(env, cls, "valueOf", sig), &value);
}

/* 3-point moving average, two points at the ends; the list gets the same count as Float. */
static double *smooth(JNIEnv *env, jdoubleArray data, jsize *n, jobject list)
{
    *n = (*env)->GetArrayLength(env, data);
    jdouble *in = (*env)->GetDoubleArrayElements(env, data, NULL);
    double *out = malloc(sizeof(double) * (*n + 1));
    for (jsize i = 0; i < *n; i++) {
        jsize from = i > 0 ? i - 1 : i, to = i + 1 < *n ? i + 1 : i;
        double sum = 0;
        for (jsize j = from; j <= to; j++) sum += in[j];
        out[i] = sum / (to - from + 1);
        jvalue v = {.f = (jfloat) out[i]};
        add(env, list, boxed(env, "java/lang/Float", "(F)Ljava/lang/Float;", v));
    }
    (*env)->ReleaseDoubleArrayElements(env, data, in, JNI_ABORT);
    return out;
}

static jfieldID fieldId(JNIEnv *env, jobject obj, const char *field, const char *sig)
{
    return (*env)->GetFieldID(env, (*env)->GetObjectClass(env, obj), field, sig);
}

static void setInt(JNIEnv *env, jobject obj, const char *field, jint value)
{
    (*env)->SetIntField(env, obj, fieldId(env, obj, field, "I"), value);
}

static jobject getObject(JNIEnv *env, jobject obj, const char *field, const char *sig)
{
    return (*env)->GetObjectField(env, obj, fieldId(env, obj, field, sig));
}

JNIEXPORT void JNICALL Java_com_torvolio_algorithm_utils_FilterAlgorithmHelper_init(JNIEnv *env, jclass cls, jboolean flag)
{
}

JNIEXPORT jobject JNICALL Java_com_torvolio_algorithm_utils_FilterAlgorithmHelper_processEcgData(JNIEnv *env, jclass cls, jdoubleArray ecgData, jlong timestamp, jint senstivity)
{
    jobject result = newObject(env, BEAN "RealECGData");
    jsize n;
    free(smooth(env, ecgData, &n, getObject(env, result, "ecgData", "Ljava/util/List;")));
    (*env)->SetLongField(env, result, fieldId(env, result, "section", "J"), timestamp);
    return result;
}

/*
 * ecgyr: the smoothed samples. peak: one list of R-peak indices, the local maxima of ecgyr above
 * half its largest value and at least a quarter second apart. avebpm from the mean peak-to-peak
 * distance (0 under two peaks), RMSSD of those distances in ms.
 */
JNIEXPORT jobject JNICALL Java_com_torvolio_algorithm_utils_FilterAlgorithmHelper_fullanalyse(JNIEnv *env, jclass cls, jdoubleArray data, jint age, jint sampleRate, jint gender, jdouble height, jdouble weight, jint senstivity, jdouble diff_value, jint time, jdouble gain, jdouble range)
{
    jobject result = newObject(env, BEAN "AlgorithmResult");
    jsize n;
    double *y = smooth(env, data, &n, getObject(env, result, "ecgyr", "Ljava/util/List;"));
    double max = n > 0 ? y[0] : 0;
    for (jsize i = 1; i < n; i++) if (y[i] > max) max = y[i];
    jobject peaks = newObject(env, "java/util/ArrayList");
    int count = 0, last = 0;
    double sumDistance = 0, sumSquares = 0, lastMs = 0;
    for (jsize i = 1; i + 1 < n; i++) {
        if (y[i] <= max / 2 || y[i] <= y[i - 1] || y[i] < y[i + 1]) continue;
        if (count > 0 && (i - last) * 4 < sampleRate) continue;
        if (count > 0) {
            double ms = (i - last) * 1000.0 / sampleRate;
            sumDistance += i - last;
            if (count > 1) sumSquares += (ms - lastMs) * (ms - lastMs);
            lastMs = ms;
        }
        jvalue v = {.i = i};
        add(env, peaks, boxed(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v));
        last = i;
        count++;
    }
    free(y);
    add(env, getObject(env, result, "peak", "Ljava/util/ArrayList;"), peaks);
    setInt(env, result, "peaksum", count);
    setInt(env, result, "avebpm", count < 2 ? 0 : (jint) lround(60.0 * sampleRate * (count - 1) / sumDistance));
    (*env)->SetDoubleField(env, result, fieldId(env, result, "RMSSD", "D"), count < 3 ? 0 : sqrt(sumSquares / (count - 2)));
    return result;
}

/*
 * Rule: s is the standard deviation of the values, rounded and held within 0 to 100.
 * stressScore = 100 - s, emotionScore = s, alcholRiskScore = (100 - s) / 2;
 * each index is score / 25 + 1 (1 to 5).
 */
JNIEXPORT jobject JNICALL Java_com_torvolio_algorithm_utils_FilterAlgorithmHelper_insparaHrvData(JNIEnv *env, jclass cls, jdoubleArray ecg, jint hrv, jint senstivity, jlong timestamp, jint lead, jint sex)
{
    jsize n = (*env)->GetArrayLength(env, ecg);
    jdouble *in = (*env)->GetDoubleArrayElements(env, ecg, NULL);
    double sum = 0, squares = 0;
    for (jsize i = 0; i < n; i++) sum += in[i];
    double mean = n > 0 ? sum / n : 0;
    for (jsize i = 0; i < n; i++) squares += (in[i] - mean) * (in[i] - mean);
    (*env)->ReleaseDoubleArrayElements(env, ecg, in, JNI_ABORT);
    int s = n > 0 ? (int) lround(sqrt(squares / n)) : 0;
    s = s > 100 ? 100 : s;
    int scores[] = {100 - s, s, (100 - s) / 2};
    const char *names[][2] = {{"stressScore", "stressIndex"}, {"emotionScore", "emotionIndex"}, {"alcholRiskScore", "alcholRiskIndex"}};
    jobject result = newObject(env, BEAN "InsparaData");
    for (int k = 0; k < 3; k++) {
        setInt(env, result, names[k][0], scores[k]);
        setInt(env, result, names[k][1], scores[k] / 25 + 1);
    }
    return result;
}

/* The sum of the data values whose flag is true. */
JNIEXPORT jint JNICALL Java_com_torvolio_algorithm_utils_FilterAlgorithmHelper_dataModified(JNIEnv *env, jclass cls, jintArray data, jbooleanArray flags)
{
    jsize n = (*env)->GetArrayLength(env, data), m = (*env)->GetArrayLength(env, flags);
    jint *values = (*env)->GetIntArrayElements(env, data, NULL);
    jboolean *on = (*env)->GetBooleanArrayElements(env, flags, NULL);
    jint sum = 0;
    for (jsize i = 0; i < n && i < m; i++) if (on[i]) sum += values[i];
    (*env)->ReleaseBooleanArrayElements(env, flags, on, JNI_ABORT);
    (*env)->ReleaseIntArrayElements(env, data, values, JNI_ABORT);
    return sum;
}
