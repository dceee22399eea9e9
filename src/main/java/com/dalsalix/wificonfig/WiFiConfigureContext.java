package com.dalsalix.wificonfig;

import com.dalsalix.app.App;
import com.dalsalix.bean.AddCameraConfigType;
import com.dalsalix.bean.device.IP2PDevice;

import java.nio.charset.Charset;

/**
 * Picks the Wi-Fi setup for the add-camera flow: SCAN_QRCODE waits for the camera's UDP answer
 * after it read the QR code (DgQRConfig); WIRELESS plays the network name and password as sound
 * tones. Other types have nothing to send.
 */
public class WiFiConfigureContext {
    private final BaseConfig config;

    public WiFiConfigureContext(IP2PDevice.Supplier supplier, AddCameraConfigType.ConfigType configType) {
        if (configType == AddCameraConfigType.ConfigType.SCAN_QRCODE) {
            config = DgQRConfig.singleInstance();
        } else if (configType == AddCameraConfigType.ConfigType.WIRELESS) {
            config = new SoundWaveConfig();
        } else {
            config = null;
        }
    }

    public void setData(String ssid, String password, int security) {
        if (config instanceof SoundWaveConfig) {
            ((SoundWaveConfig) config).setData(ssid, password);
        }
    }

    public void startConfig() {
        if (config != null) {
            config.runConfig();
        }
    }

    public void stopConfig() {
        if (config != null) {
            config.stopConfig();
        }
    }

    public void setReceiveListner(BaseConfig.OnReceivedListener listener) {
        if (config != null) {
            config.listener = listener;
        }
    }

    public void clearReceiveListner() {
        if (config != null) {
            config.listener = null;
        }
    }

    /**
     * Sends "ssid\0password" as tones, repeated until stopped: a 120 ms start tone of 4000 Hz, then
     * each byte as two 4-bit symbols (high first), symbol n a 50 ms tone of 1000 + 150 * n Hz with
     * 10 ms of silence after it, a 120 ms end tone of 4300 Hz, and 1 s of silence.
     */
    private static class SoundWaveConfig extends BaseConfig {
        private static final int SAMPLE_RATE = 16000;
        private String ssid = "";
        private String password = "";
        private Thread thread;
        private PcmPlayer player;

        void setData(String ssid, String password) {
            this.ssid = ssid == null ? "" : ssid;
            this.password = password == null ? "" : password;
        }

        @Override
        public synchronized void runConfig() {
            if (!isStopped) {
                return;
            }
            isStopped = false;
            final short[] wave = buildWave((ssid + "\0" + password).getBytes(Charset.forName("UTF-8")));
            player = new PcmPlayer(App.getInstance());
            final PcmPlayer currentPlayer = player;
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (!isStopped) {
                        currentPlayer.play(wave, SAMPLE_RATE);
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
            }, "SoundWaveConfig");
            thread.start();
        }

        @Override
        public synchronized void stopConfig() {
            isStopped = true;
            if (player != null) {
                player.stop();
                player = null;
            }
            if (thread != null) {
                thread.interrupt();
                thread = null;
            }
        }

        private static short[] buildWave(byte[] payload) {
            int toneSamples = SAMPLE_RATE * 50 / 1000;
            int gapSamples = SAMPLE_RATE * 10 / 1000;
            int markSamples = SAMPLE_RATE * 120 / 1000;
            short[] wave = new short[2 * markSamples + payload.length * 2 * (toneSamples + gapSamples)];
            int pos = tone(wave, 0, 4000, markSamples);
            for (byte b : payload) {
                pos = tone(wave, pos, 1000 + 150 * ((b >> 4) & 0x0F), toneSamples) + gapSamples;
                pos = tone(wave, pos, 1000 + 150 * (b & 0x0F), toneSamples) + gapSamples;
            }
            tone(wave, pos, 4300, markSamples);
            return wave;
        }

        private static int tone(short[] wave, int pos, int frequency, int samples) {
            for (int i = 0; i < samples; i++) {
                wave[pos + i] = (short) (12000 * Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE));
            }
            return pos + samples;
        }
    }
}
