/*
 * Checks each AlgorithmManager job against hand-worked expected values. The two full-analysis
 * tests and the ecgcard test share one 31-sample, 8 Hz trace and one assertion helper, so a change
 * in analysis output shows up in all three. The setAlgorithm test swaps in an override on the
 * manager field, which JUnit 4 creates afresh for each test method, so the override does not leak
 * into other tests.
 */
package com.torvolio.algorithm;

import com.torvolio.algorithm.bean.AlgorithmResult;
import com.torvolio.algorithm.bean.InsparaData;
import com.torvolio.algorithm.bean.RealECGData;
import com.torvolio.algorithm.callback.AlgorithmResultListener;
import com.torvolio.algorithm.interfaces.DefaultFilterAlgorithm;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * Runs each job through AlgorithmManager, its DefaultFilterAlgorithm and the native stand-in in stubs/.
 */
public class AlgorithmManagerTest {

    /** Beats at samples 3, 11, 19 and 26 at 8 Hz: distances of 1000, 1000 and 875 ms. */
    private static final List<Float> ECG = Arrays.asList(0f, 0f, 1f, 9f, 1f, 0f, 0f, 0f, 0f, 0f, 1f, 9f, 1f, 0f, 0f, 0f,
            0f, 0f, 1f, 8f, 1f, 0f, 0f, 0f, 0f, 1f, 9f, 1f, 0f, 0f, 0f);

    private final AlgorithmManager manager = new AlgorithmManager();

    /**
     * Shared by three tests. 63 bpm matches 60000 / 958.3 ms (the mean of the three beat
     * distances) = 62.6, rounded. RMSSD comes from the successive differences 0 and 125 ms:
     * sqrt((0 + 15625) / 2) ≈ 88.4 ms. The peaks are expected as a single inner list.
     */
    private static void assertAnalysed(AlgorithmResult result) {
        assertEquals(ECG.size(), result.ecgyr.size());
        assertEquals(Arrays.asList(Arrays.asList(3, 11, 19, 26)), result.peak);
        assertEquals(4, result.peaksum);
        assertEquals(63, result.avebpm);
        assertEquals(Math.sqrt(125 * 125 / 2.0), result.RMSSD, 1e-6);
    }

    @Test
    public void processEcgDataSmoothsTheSamples() {
        // The expected output is a three-point mean with shortened windows at the ends: (0+3)/2 =
        // 1.5, (0+3+6)/3 = 3, (3+6+3)/3 = 4 and (6+3)/2 = 4.5. The section value must come back
        // unchanged.
        RealECGData data = manager.processEcgData(Arrays.asList(0f, 3f, 6f, 3f), 1234L, 1);
        assertEquals(Arrays.asList(1.5f, 3f, 4f, 4.5f), data.ecgData);
        assertEquals(1234L, data.section);
    }

    @Test
    public void fullanalyseReturnsTheResult() {
        assertAnalysed(manager.fullanalyse(ECG, 30, 8, 0, 175, 70, 0, 0, 4, 1, 1));
    }

    @Test
    public void fullanalyseHandsTheResultToTheListener() {
        final List<AlgorithmResult> received = new ArrayList<>();
        manager.fullanalyse(ECG, 30, 8, 0, 175, 70, 0, 0, 4, 1, 1, new AlgorithmResultListener() {
            @Override
            public void receiveAlgorithmResult(AlgorithmResult algorithmResult) {
                received.add(algorithmResult);
            }
        });
        // Asserting straight after the call requires the listener to have run exactly once,
        // synchronously.
        assertEquals(1, received.size());
        assertAnalysed(received.get(0));
    }

    @Test
    public void insparaHrvDataScoresTheSpread() {
        InsparaData data = manager.insparaHrvData(Arrays.asList(0f, 20f, 0f, 20f), 0, 0, 0L, 1, 0);
        assertEquals(90, data.stressScore);
        assertEquals(4, data.stressIndex);
        assertEquals(10, data.emotionScore);
        assertEquals(1, data.emotionIndex);
        assertEquals(45, data.alcholRiskScore);
        assertEquals(2, data.alcholRiskIndex);
    }

    @Test
    public void dataModifiedSumsTheFlaggedValues() {
        // Only indices 0 and 2 are flagged, so the expected sum is 1 + 3 = 4.
        assertEquals(4, manager.dataModified(new int[]{1, 2, 3}, new boolean[]{true, false, true}));
    }

    @Test
    public void setAlgorithmReplacesTheAlgorithmAndNullKeepsIt() {
        AlgorithmManager chained = manager.setAlgorithm(new DefaultFilterAlgorithm() {
            @Override
            public int dataModified(int[] data, boolean[] mSettingArray) {
                return -1;
            }
        });
        assertSame(manager, chained);
        assertSame(manager, manager.setAlgorithm(null));
        // The override still answers after setAlgorithm(null), which shows that null keeps the
        // previous algorithm.
        assertEquals(-1, manager.dataModified(new int[]{1}, new boolean[]{true}));
    }

    @Test
    public void ecgcardManagerRunsTheSameAnalysis() {
        assertAnalysed(new com.torvolio.ecgcard.algorithm.AlgorithmManager().fullanalyse(ECG, 30, 8, 0, 175, 70, 0, 0, 4, 1, 1));
    }
}
