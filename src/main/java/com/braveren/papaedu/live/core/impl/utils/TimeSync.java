package com.braveren.papaedu.live.core.impl.utils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * 时间同步 over SNTP (RFC 4330): asks an NTP server for its time once and keeps the difference to
 * the local clock.
 */
public class TimeSync {

    private static final int NTP_PORT = 123;
    private static final int TIMEOUT_MS = 5000;
    /** Seconds from 1900 (NTP) to 1970 (Java). */
    private static final long NTP_EPOCH_OFFSET = 2208988800L;

    private static TimeSync instance;

    private String ntpServer;
    private volatile boolean synced;
    private volatile long offsetMillis;

    public static synchronized void initialize() {
        if (instance == null) {
            instance = new TimeSync();
        }
    }

    public static synchronized TimeSync getInstance() {
        return instance;
    }

    private TimeSync() {
    }

    public boolean isSynced() {
        return synced;
    }

    public TimeSync withServer(String ntpServer) {
        this.ntpServer = ntpServer;
        return this;
    }

    /**
     * One request to the server; throws when it gives no answer in time.
     */
    public void requestTime() throws IOException {
        byte[] buffer = new byte[48];
        buffer[0] = 0x1B; // version 3, client mode
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(TIMEOUT_MS);
            InetAddress address = InetAddress.getByName(ntpServer);
            long sent = System.currentTimeMillis();
            writeTimestamp(buffer, 40, sent);
            socket.send(new DatagramPacket(buffer, buffer.length, address, NTP_PORT));
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long received = System.currentTimeMillis();
            long serverReceived = readTimestamp(buffer, 32);
            long serverSent = readTimestamp(buffer, 40);
            offsetMillis = ((serverReceived - sent) + (serverSent - received)) / 2;
            synced = true;
        }
    }

    private static long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUnsigned32(buffer, offset);
        long fraction = readUnsigned32(buffer, offset + 4);
        return (seconds - NTP_EPOCH_OFFSET) * 1000 + fraction * 1000 / 0x100000000L;
    }

    private static long readUnsigned32(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xffL) << 24) | ((buffer[offset + 1] & 0xffL) << 16)
                | ((buffer[offset + 2] & 0xffL) << 8) | (buffer[offset + 3] & 0xffL);
    }

    private static void writeTimestamp(byte[] buffer, int offset, long millis) {
        long seconds = millis / 1000 + NTP_EPOCH_OFFSET;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 3; i >= 0; i--) {
            buffer[offset + i] = (byte) seconds;
            seconds >>= 8;
            buffer[offset + 4 + i] = (byte) fraction;
            fraction >>= 8;
        }
    }
}
