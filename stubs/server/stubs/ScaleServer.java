// Stand-in for the factory's TCP weighing scale: every connected client gets the current reading
// as ASCII kilograms with two decimals, one per line ("12.50\n"), on connect and then every 200 ms.
package stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Locale;

import static java.nio.charset.StandardCharsets.US_ASCII;

public final class ScaleServer {
    private static final long PERIOD_MS = 200;

    private volatile double reading = 12.5;

    /** Binds 127.0.0.1 on port (0 = any free port) and returns the bound port. */
    public int start(int port) throws IOException {
        ServerSocket ss = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        daemon("scale-accept-" + ss.getLocalPort(), () -> accept(ss)).start();
        return ss.getLocalPort();
    }

    public void setReading(double kg) {
        reading = kg;
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        ScaleServer scale = new ScaleServer();
        scale.setReading(args.length > 1 ? Double.parseDouble(args[1]) : 12.5);
        int port = scale.start(args.length > 0 ? Integer.parseInt(args[0]) : 19100);
        System.out.println("scale stand-in on 127.0.0.1:" + port);
        Thread.currentThread().join();
    }

    private void accept(ServerSocket ss) {
        while (!ss.isClosed()) {
            try {
                Socket client = ss.accept();
                daemon("scale-client-" + client.getPort(), () -> feed(client)).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void feed(Socket client) {
        try (client; OutputStream out = client.getOutputStream()) {
            while (!Thread.currentThread().isInterrupted()) {
                out.write(String.format(Locale.ROOT, "%.2f\n", reading).getBytes(US_ASCII));
                out.flush();
                Thread.sleep(PERIOD_MS);
            }
        } catch (IOException | InterruptedException e) {
            // The client went away.
        }
    }

    /** A daemon thread, not yet started. */
    private static Thread daemon(String name, Runnable body) {
        Thread t = new Thread(body, name);
        t.setDaemon(true);
        return t;
    }
}
