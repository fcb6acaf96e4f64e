// Stand-in for the video catalog server, which can't be reached from here. It answers
// /api/v1/getTagList.php?pid=P with the categories and /api/v1/getVideosByTag.php?pid=P&tid=T
// with the videos whose CatID is T, both read from one data file (<Catalog> holding <Categories>
// and <Videos>). The app reaches it as its HTTP proxy (http.proxyHost / http.proxyPort), so the
// app's own host names stay. Run: java stubs/server/catalog/CatalogServer.java DATA_FILE PORT
package catalog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CatalogServer {

    public static void main(String[] args) throws Exception {
        start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("catalog stand-in on 127.0.0.1:" + args[1] + " serving " + args[0]);
    }

    /** Starts the server on the loopback address; requests are answered one at a time. */
    public static HttpServer start(File dataFile, int port) throws Exception {
        Document data = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(dataFile);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/v1/getTagList.php", exchange ->
                reply(exchange, (Element) data.getElementsByTagName("Categories").item(0)));
        server.createContext("/api/v1/getVideosByTag.php", exchange -> {
            String tid = parameter(exchange, "tid");
            Element videos = (Element) data.getElementsByTagName("Videos").item(0).cloneNode(true);
            for (Element video : children(videos)) {
                if (!video.getElementsByTagName("CatID").item(0).getTextContent().trim().equals(tid))
                    videos.removeChild(video);
            }
            reply(exchange, videos);
        });
        server.start();
        return server;
    }

    private static String parameter(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts[0].equals(name) && parts.length == 2)
                return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
        }
        return "";
    }

    private static List<Element> children(Element parent) {
        List<Element> elements = new ArrayList<>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) elements.add((Element) node);
        }
        return elements;
    }

    private static void reply(HttpExchange exchange, Element element) throws IOException {
        StringWriter xml = new StringWriter();
        try {
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(element), new StreamResult(xml));
        } catch (Exception e) {
            throw new IOException(e);
        }
        byte[] body = xml.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
