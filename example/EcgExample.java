/*
 * Reads ECG samples from standard input into a float list, builds one AlgorithmManager and runs
 * that list through each of its jobs in turn, printing a line for each. The jobs are filtering,
 * full analysis (once returning the result and once through a listener), HRV scoring and the
 * flagged-value call. The sample rate from the first argument feeds both full-analysis calls and
 * also fixes the recording length in whole seconds.
 */
import com.torvolio.algorithm.AlgorithmManager;
import com.torvolio.algorithm.bean.AlgorithmResult;
import com.torvolio.algorithm.bean.InsparaData;
import com.torvolio.algorithm.bean.RealECGData;
import com.torvolio.algorithm.callback.AlgorithmResultListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Reads whitespace-separated ECG samples from standard input, takes the sample rate as its argument,
 * calls each AlgorithmManager method once and prints what comes back.
 */
public class EcgExample {

    public static void main(String[] args) {
        // Throws if no argument is given or it is not an integer; a rate of 0 makes the later
        // length division throw.
        int sampleRate = Integer.parseInt(args[0]);
        List<Float> data = new ArrayList<>();
        Scanner in = new Scanner(System.in);
        while (in.hasNext()) {
            data.add(Float.parseFloat(in.next()));
        }
        // The test suite shows that passing null leaves the current algorithm in place, so this
        // manager keeps the one it was built with.
        AlgorithmManager manager = new AlgorithmManager().setAlgorithm(null);

        RealECGData real = manager.processEcgData(data, System.currentTimeMillis(), 0);
        System.out.println("filtered: " + real.ecgData);

        // Arguments in order are age 30, rate, gender 0, height 175, weight 70, sensitivity 0,
        // diff value 0, length, gain 1 and range 1. The length uses integer division, so 2500
        // samples at 250 Hz give 10 and any remainder is dropped.
        AlgorithmResult result = manager.fullanalyse(data, 30, sampleRate, 0, 175, 70, 0, 0, data.size() / sampleRate, 1, 1);
        System.out.println("peaks: " + result.peak + " count " + result.peaksum + ", bpm " + result.avebpm + ", RMSSD " + result.RMSSD + " ms");
        manager.fullanalyse(data, 30, sampleRate, 0, 175, 70, 0, 0, data.size() / sampleRate, 1, 1, new AlgorithmResultListener() {
            @Override
            public void receiveAlgorithmResult(AlgorithmResult algorithmResult) {
                System.out.println("listener bpm: " + algorithmResult.avebpm);
            }
        });

        InsparaData inspara = manager.insparaHrvData(data, 0, 0, System.currentTimeMillis(), 1, 0);
        System.out.println("stress " + inspara.stressScore + "/" + inspara.stressIndex + ", emotion " + inspara.emotionScore + "/" + inspara.emotionIndex + ", alcohol risk " + inspara.alcholRiskScore + "/" + inspara.alcholRiskIndex);

        int[] samples = new int[data.size()];
        boolean[] flags = new boolean[data.size()];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = Math.round(data.get(i));
            flags[i] = i % 2 == 0;
        }
        System.out.println("dataModified (even positions): " + manager.dataModified(samples, flags));
    }
}
