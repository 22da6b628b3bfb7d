package OblaLia;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

/** Test helper: a fresh copy of the sample home, and a main run as its own process. */
class Run
{
  final int code;
  final String out;

  private Run(int code, String out)
  {
    this.code = code;
    this.out = out;
  }

  /** Copies stubs/home (keeping the executable bits) into a new temporary folder. */
  static Path home() throws IOException
  {
    Path src = Paths.get("stubs", "home").toAbsolutePath();
    Path dst = Files.createTempDirectory("home");
    try (Stream<Path> all = Files.walk(src))
    {
      for (Path p : (Iterable<Path>) all::iterator)
      {
        Path t = dst.resolve(src.relativize(p).toString());
        if (Files.isDirectory(p))
          Files.createDirectories(t);
        else
          Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
      }
    }
    return dst;
  }

  /** The text of a file. */
  static String read(Path p) throws IOException
  {
    return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
  }

  /** Runs OblaLia.main(args) in a new JVM with input on stdin; waits at most 120 s. */
  static Run main(String main, String input, String... args) throws Exception
  {
    List<String> cmd = new ArrayList<>();
    cmd.add(Paths.get(System.getProperty("java.home"), "bin", "java").toString());
    cmd.add("-cp");
    cmd.add(System.getProperty("java.class.path"));
    cmd.add("OblaLia." + main);
    for (String a : args)
      cmd.add(a);
    ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
    File out = File.createTempFile("out", ".txt");
    pb.redirectOutput(out);
    Process p = pb.start();
    try (OutputStream in = p.getOutputStream())
    {
      in.write(input.getBytes(StandardCharsets.UTF_8));
    }
    catch (IOException closedEarly)
    {
    }
    if (!p.waitFor(120, TimeUnit.SECONDS))
      p.destroyForcibly();
    String text = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
    out.delete();
    return new Run(p.isAlive() ? -999 : p.exitValue(), text);
  }
}
