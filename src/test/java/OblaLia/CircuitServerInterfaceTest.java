/*
 * Tests CircuitServerInterface's failure handling against a loopback ServerSocket the test runs
 * itself. serve starts the listener on a free port with a daemon thread that adds every accepted
 * socket to accepted, writes the CIRCUIT greeting when asked, then runs the test's Handler on that
 * socket inline, one connection at a time. Each test scripts the server's side (closing early,
 * cutting a reply short, splitting an end marker) and asserts the value the client method returns.
 * stop closes the listener and every accepted socket after each test, and the class timeout bounds
 * any hang.
 */
package OblaLia;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** CircuitServerInterface against a small server on loopback. */
@Timeout(value = 10, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class CircuitServerInterfaceTest
{
  /**
   * The server's script for one accepted connection; it runs on the accept thread, so the next
   * connection waits until it returns.
   */
  interface Handler
  {
    void serve(Socket s, InputStream in, OutputStream out) throws Exception;
  }

  ServerSocket server;
  /**
   * Copy-on-write because the accept thread adds while the test and stop read.
   */
  final List<Socket> accepted = new CopyOnWriteArrayList<>();

  /** A server on loopback that greets each connection (if asked) and hands it to the handler. */
  CircuitServerInterface serve(boolean greet, Handler h) throws IOException
  {
    // Port 0 lets the system pick a free port, and binding to loopback keeps the server local; a
    // backlog of 50 queues connections while a handler runs.
    server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    Thread t = new Thread(() -> {
      try
      {
        // The loop ends only when accept or a handler throws, as closing the server in stop does;
        // the exception is swallowed so the thread just ends.
        while (true)
        {
          Socket s = server.accept();
          accepted.add(s);
          if (greet)
            s.getOutputStream().write("CIRCUIT".getBytes());
          h.serve(s, s.getInputStream(), s.getOutputStream());
        }
      }
      catch (Exception stopped)
      {
      }
    });
    // A daemon thread, so a blocked accept never keeps the JVM running.
    t.setDaemon(true);
    t.start();
    return new CircuitServerInterface("127.0.0.1", "" + server.getLocalPort(), "/opt/candle");
  }

  @AfterEach
  void stop() throws IOException
  {
    if (server != null)
      server.close();
    for (Socket s : accepted)
      s.close();
  }

  /** Reads until what came in contains the token. */
  static void waitFor(InputStream in, String token) throws IOException
  {
    StringBuilder got = new StringBuilder();
    int c;
    // The token is checked before each read, so reading stops right after its last byte and later
    // bytes stay unread; end of stream also stops it.
    while (got.indexOf(token) < 0 && (c = in.read()) != -1)
      got.append((char) c);
  }

  /** Reads the request, then ends the server's side without answering. */
  static final Handler CLOSE_BEFORE_ANSWER = (s, in, out) -> {
    waitFor(in, "<TCP#");
    // shutdownOutput sends end of stream to the client while the socket stays open for reading.
    s.shutdownOutput();
  };

  @Test
  void serverClosingBeforeItsGreetingFailsTheConnect() throws Exception
  {
    CircuitServerInterface csi = serve(false, (s, in, out) -> s.shutdownOutput());
    // Without a greeting before end of stream, the connect returns -4.
    assertEquals(-4, csi.ServerConnect());
  }

  @Test
  void requestsToAnUnreachableServerReturnTheirFailureValues() throws Exception
  {
    // Binding and closing at once yields a port with nothing listening, so every connect is
    // refused.
    ServerSocket gone = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    gone.close();
    CircuitServerInterface csi = new CircuitServerInterface("127.0.0.1", "" + gone.getLocalPort(), "/opt/candle");
    assertFalse(csi.CheckForRoot("/opt/candle"));
    assertTrue(csi.GetInstalledProducts("/opt/candle").isEmpty());
    // A refused connection makes GetFile return -2, not the -1 used for failed transfers.
    assertEquals(-2, csi.GetFile("a", "/tmp/none", "BINARY"));
  }

  @Test
  void productListEndsWhenTheConnectionBreaks() throws Exception
  {
    CircuitServerInterface csi = serve(true, (s, in, out) -> {
      waitFor(in, "<TCP#");
      // A linger of zero makes close reset the connection instead of ending it normally.
      s.setSoLinger(true, 0);
      s.close();
    });
    assertTrue(csi.GetInstalledProducts("/opt/candle").isEmpty());
  }

  @Test
  void yesNoQuestionsAnswerNoWhenTheServerClosesFirst() throws Exception
  {
    CircuitServerInterface csi = serve(true, CLOSE_BEFORE_ANSWER);
    assertFalse(csi.CheckForRoot("/opt/candle"));
    assertFalse(csi.RunSetPerm("/opt/candle"));
    assertFalse(csi.CleanDir("/opt/candle/tmp"));
  }

  @Test
  void diskSpaceIsMinusOneWithoutANumber() throws Exception
  {
    CircuitServerInterface csi = serve(true, (s, in, out) -> {
      waitFor(in, "<TCP#");
      // A reply with no number in it makes GetDiskSpace return -1.
      out.write("unknown\n".getBytes());
      s.shutdownOutput();
    });
    assertEquals(-1, csi.GetDiskSpace("/opt/candle"));
  }

  @Test
  void listsAreEmptyWhenTheServerClosesBeforeAnswering() throws Exception
  {
    CircuitServerInterface csi = serve(true, CLOSE_BEFORE_ANSWER);
    assertEquals(0, csi.GetFileList("/opt/candle").length);
    assertNull(csi.GetEnv());
  }

  @Test
  void aReplyCutInsideARecordGivesNoValue() throws Exception
  {
    CircuitServerInterface csi = serve(true, (s, in, out) -> {
      waitFor(in, "<TCP#");
      // The reply starts a record but ends in the middle of its path, so GetEnv returns null.
      out.write("#TCP>0 Y /opt/can".getBytes());
      s.shutdownOutput();
    });
    assertNull(csi.GetEnv());
  }

  @Test
  void aNewRequestClosesTheConnectionOfThePreviousOne() throws Exception
  {
    // The handler reads the request and returns without closing, so only the client can close this
    // connection.
    CircuitServerInterface csi = serve(true, (s, in, out) -> waitFor(in, "<TCP#"));
    csi.ConfigureAgent("/opt/candle", "ux");
    csi.ConfigureAgent("/opt/candle", "ux");
    Socket first = accepted.get(0);
    // A 3-second timeout turns a connection still open into a failure instead of a hang.
    first.setSoTimeout(3000);
    InputStream in = first.getInputStream();
    while (in.read() != -1) // ends once the client has closed it, times out while open
      ;
  }

  @Test
  void sendingAMissingFileFails() throws Exception
  {
    CircuitServerInterface csi = serve(true, (s, in, out) -> {
      waitFor(in, "<TCP#");
      // BEGIN invites the upload; the missing local file must make SendFile return -1.
      out.write("BEGIN".getBytes());
    });
    assertEquals(-1, csi.SendFile("/nonexistent/file", "/opt/candle/file"));
  }

  @Test
  void sendingFailsWhenTheServerClosesBeforeReplying() throws Exception
  {
    Path f = Files.createTempFile("send", ".bin");
    Files.write(f, "data".getBytes());
    CircuitServerInterface csi = serve(true, CLOSE_BEFORE_ANSWER);
    assertEquals(-1, csi.SendFile(f.toString(), "/opt/candle/file"));
  }

  @Test
  void binaryFileEndsAtAnEndMarkerSplitAcrossReads() throws Exception
  {
    File local = File.createTempFile("get", ".bin");
    CircuitServerInterface csi = serve(true, (s, in, out) -> {
      waitFor(in, "<TCP#");
      out.write("OK".getBytes());
      waitFor(in, "BEGIN");
      // The end marker is split across two writes half a second apart, so the client must join
      // reads to find it; only the bytes before the marker belong in the file.
      out.write("payload<EOF%ASCII".getBytes());
      out.flush();
      Thread.sleep(500);
      out.write("DELIMITER>".getBytes());
      s.shutdownOutput();
    });
    assertEquals(0, csi.GetFile("/opt/candle/file", local.toString(), "BINARY"));
    assertEquals("payload", new String(Files.readAllBytes(local.toPath())));
  }

  @Test
  void aFileTransferCutBeforeItsEndMarkerFails() throws Exception
  {
    File local = File.createTempFile("get", ".txt");
    CircuitServerInterface csi = serve(true, (s, in, out) -> {
      waitFor(in, "<TCP#");
      out.write("OK".getBytes());
      waitFor(in, "BEGIN");
      out.write("payl".getBytes());
      // The stream ends with no end marker, so both BINARY and TEXT modes return -1.
      s.shutdownOutput();
    });
    assertEquals(-1, csi.GetFile("/opt/candle/file", local.toString(), "BINARY"));
    assertEquals(-1, csi.GetFile("/opt/candle/file", local.toString(), "TEXT"));
  }
}
