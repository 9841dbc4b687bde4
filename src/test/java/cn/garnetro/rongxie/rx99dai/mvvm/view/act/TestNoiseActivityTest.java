package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.testing.ToolSteps;

/**
 * 分贝计: the microphone (Robolectric's AudioRecord, fed with samples) is read every 100 ms and
 * its level shown in dB.
 */
@RunWith(RobolectricTestRunner.class)
public class TestNoiseActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void quiet() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void theLevelOfTheSoundIsShownInDecibels() throws Exception {
        // a steady sound of amplitude 1000: mean square 10^6, 60 dB (+5 as the meter shows it)
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                Arrays.fill(audioData, offsetInShorts, offsetInShorts + sizeInShorts, (short) 1000);
                return sizeInShorts;
            }
        });
        TestNoiseActivity screen = (TestNoiseActivity) ToolSteps.openTool("4001", "分贝计");
        TextView level = screen.findViewById(R.id.tv_fenbei);
        ToolSteps.waitFor(() -> level.getText().length() > 0);
        assertEquals("65", level.getText().toString());
        // the needle: 55 dB points straight up, 270 degrees span 110 dB
        float needle = ReflectionHelpers.getField(screen.findViewById(R.id.iv_zhizhen).getAnimation(), "mToDegrees");
        assertEquals(10 * 270 / 110f, needle, 0.01f);
    }
}
