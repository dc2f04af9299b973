// Stand-in for the factory's TCP weighing scale: every connected client gets the current reading
// as ASCII kilograms with two decimals, one per line ("12.50\n"), on connect and then every 200 ms.
package stubs;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static java.nio.charset.StandardCharsets.US_ASCII;

public final class ScaleServer {
    private static final long PERIOD_MS = 200;

    private final Set<Socket> clients = ConcurrentHashMap.newKeySet();
    private final Set<Thread> feeders = ConcurrentHashMap.newKeySet();
    private volatile double reading = 12.5;
    private volatile ServerSocket serverSocket;
    private Thread acceptor;

    /** Binds 127.0.0.1 on port (0 = any free port) and returns the bound port. */
    public int start(int port) throws IOException {
        ServerSocket ss = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        serverSocket = ss;
        acceptor = daemon("scale-accept-" + ss.getLocalPort(), () -> accept(ss));
        acceptor.start();
        return ss.getLocalPort();
    }

    public void setReading(double kg) {
        reading = kg;
    }

    /** Closes the listening socket and every client, and waits for all threads to end. */
    public void stop() {
        ServerSocket ss = serverSocket;
        serverSocket = null;
        if (ss == null) return;
        close(ss);
        join(acceptor);
        clients.forEach(ScaleServer::close);
        List.copyOf(feeders).forEach(ScaleServer::join);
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
                clients.add(client);
                Thread feeder = daemon("scale-client-" + client.getPort(), () -> feed(client));
                feeders.add(feeder);
                feeder.start();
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
            // The client went away or the server is stopping.
        } finally {
            clients.remove(client);
            feeders.remove(Thread.currentThread());
        }
    }

    /** A daemon thread, not yet started. */
    private static Thread daemon(String name, Runnable body) {
        Thread t = new Thread(body, name);
        t.setDaemon(true);
        return t;
    }

    private static void join(Thread t) {
        t.interrupt();
        try {
            t.join(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void close(Closeable c) {
        try {
            c.close();
        } catch (IOException ignored) {
            // Already closed.
        }
    }
}
