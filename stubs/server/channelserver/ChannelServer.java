// Stand-in for the channel server that ApiHelper posts to, which can't be reached here. It answers
// every request, whatever its host and path, with the JSON array of channels in the given file,
// read again for each request. The app reaches it through the JVM's http.proxyHost and
// http.proxyPort. Start: java stubs/server/channelserver/ChannelServer.java stubs/channels.json 18080
package channelserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ChannelServer {

    public static HttpServer start(Path channels, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            byte[] body = Files.readAllBytes(channels);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Paths.get(args[0]), Integer.parseInt(args[1]));
        System.out.println("Channel server stand-in on 127.0.0.1:" + args[1]);
    }
}
