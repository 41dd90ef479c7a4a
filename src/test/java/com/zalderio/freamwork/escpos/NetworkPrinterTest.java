/*
 * Drives the XPrinterN160II network client against loopback ServerSockets playing the printer,
 * checking that a status query with no reply ends in SocketTimeoutException and that a paper-out
 * status reply makes send fail with the paper-out message.
 */
package com.zalderio.freamwork.escpos;

import com.zalderio.freamwork.escpos.devices.XPrinterN160II;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class NetworkPrinterTest {

    /** Abandons a test stuck in a socket read, which the Robolectric test timeout cannot interrupt. */
    @Rule
    public Timeout timeout = Timeout.seconds(10);

    @Test
    public void statusQueryToASilentPrinterGivesUp() throws Exception {
        // The server never accepts or writes anything, and getStatus must end in
        // SocketTimeoutException rather than block past the ten-second rule.
        try (ServerSocket printer = new ServerSocket(4100, 1, InetAddress.getLoopbackAddress())) {
            XPrinterN160II client = new XPrinterN160II("127.0.0.1", 9100);

            assertThrows(SocketTimeoutException.class, client::getStatus);
        }
    }

    @Test
    public void paperOutIsReportedWhileTheFeedButtonIsNotPressed() throws Exception {
        // Port 0 lets the system pick a free port, which getLocalPort hands to the client.
        try (ServerSocket printer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            XPrinterN160II client = new XPrinterN160II("127.0.0.1", printer.getLocalPort());
            client.text("小票");
            new Thread(() -> {
                try (Socket s = printer.accept()) {
                    // Status: paper-out bits in the third byte, the error bit in the fourth.
                    s.getOutputStream().write(new byte[]{0x00, 0x00, 0x0c, 0x40});
                    // Reading after the status write holds the connection open until the client
                    // writes or closes; swallowed exceptions leave the outcome to the main-thread
                    // assertions.
                    s.getInputStream().read(new byte[64]);
                } catch (Exception ignored) {
                }
            }).start();

            Exception error = assertThrows(Exception.class, client::send);

            assertEquals("打印机纸已用完", error.getMessage());
        }
    }
}
