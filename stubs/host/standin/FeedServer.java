package standin;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the feed server and the store's app page, which can't be reached here. It answers
 * from a catalogue file in the feed's own XML: getTagList.php gives its Tag list,
 * getVideosByTag.php the Videos whose Tags ID equals tid, and the store page, over https, the
 * version that the catalogue's Store element gives for the package; anything else is a 404.
 * The app keeps its own addresses: the JVM's proxy settings point them here.
 */
public class FeedServer extends Dispatcher implements Closeable {
    private static final String STORE_HOST = "play.google.com";
    private final Document catalogue;
    private final MockWebServer feed = new MockWebServer();
    private final MockWebServer store = new MockWebServer();

    public FeedServer(File catalogueFile) throws Exception {
        catalogue = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(catalogueFile);
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        feed.setDispatcher(this);
        store.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return FeedServer.this.dispatch(request);
            }

            // Each https connection through the proxy opens with a CONNECT, then turns to TLS.
            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName(STORE_HOST).build();
        store.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), true);
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
                .addTrustedCertificate(certificate.certificate()).build().sslSocketFactory());
        feed.start();
        store.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(feed.getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(store.getPort()));
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if (request.getMethod().equals("CONNECT")) {
            return new MockResponse();
        }
        // Through a proxy the feed's path is the whole address; through the tunnel, only the path.
        String path = request.getRequestLine().split(" ")[1];
        HttpUrl url = HttpUrl.get(path.startsWith("/") ? "https://" + STORE_HOST + path : path);
        if (url.encodedPath().endsWith("/getTagList.php")) {
            return xml("TagList", catalogue.getElementsByTagName("Tag"), null);
        }
        if (url.encodedPath().endsWith("/getVideosByTag.php")) {
            return xml("VideoList", catalogue.getElementsByTagName("Video"), url.queryParameter("tid"));
        }
        if (!url.encodedPath().equals("/store/apps/details")) {
            return new MockResponse().setResponseCode(404);
        }
        NodeList apps = catalogue.getElementsByTagName("Store");
        for (int i = 0; i < apps.getLength(); i++) {
            Element app = (Element) apps.item(i);
            if (app.getAttribute("package").equals(url.queryParameter("id"))) {
                return new MockResponse().setBody("<html><body><div><span>Current Version</span><span>"
                        + app.getAttribute("version") + "</span></div></body></html>");
            }
        }
        return new MockResponse().setResponseCode(404);
    }

    /** The elements, or with a tag id only those whose Tags ID equals it, under a root element. */
    private MockResponse xml(String root, NodeList elements, String tagId) {
        StringWriter out = new StringWriter().append('<').append(root).append('>');
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            for (int i = 0; i < elements.getLength(); i++) {
                Element element = (Element) elements.item(i);
                Element tags = (Element) element.getElementsByTagName("Tags").item(0);
                if (tagId == null || tags != null && tags.getElementsByTagName("ID").item(0).getTextContent().trim().equals(tagId)) {
                    transformer.transform(new DOMSource(element), new StreamResult(out));
                }
            }
        } catch (Exception e) {
            return new MockResponse().setResponseCode(500).setBody(e.toString());
        }
        return new MockResponse().setBody(out.append("</").append(root).append('>').toString());
    }

    /** The request line of the next request that reached the feed, in the order they came. */
    public String takeFeedRequest() throws InterruptedException {
        return feed.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS).getRequestLine();
    }

    @Override
    public void close() throws IOException {
        feed.shutdown();
        store.shutdown();
    }
}
