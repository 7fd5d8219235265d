/*
 * Starts a redis-server process with no persistence on a loopback port, blocks until it accepts
 * TCP connections, and kills it on stop.
 */
package jallalor.webap;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * A redis-server from the PATH on a free loopback port, for one test class.
 */
public class LocalRedis {
    public final int port;
    private final Process process;

    public LocalRedis() throws Exception {
        // Binding to port 0 lets the system choose a free port, which is released before the
        // server takes it.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        process = new ProcessBuilder("redis-server", "--port", String.valueOf(port), "--bind", "127.0.0.1",
                "--save", "", "--appendonly", "no").redirectErrorStream(true)
                .redirectOutput(new File("target/redis-" + port + ".log")).start();
        // Up to 102 connection attempts with 50 ms pauses, about five seconds in all; the last
        // failure is rethrown.
        for (int tries = 0;; tries++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return;
            } catch (IOException e) {
                if (tries > 100)
                    throw e;
                Thread.sleep(50);
            }
        }
    }

    public void stop() {
        process.destroy();
    }
}
