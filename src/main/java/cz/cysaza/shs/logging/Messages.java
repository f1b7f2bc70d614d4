package cz.cysaza.shs.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Log programu: jedna řádka na hlášku s časem a jejím druhem, na standardní výstup.
 */
public class Messages
{

  public static void info(String message)
  {
    print(MessageType.INFO, message);
  }

  public static void warning(String message)
  {
    print(MessageType.WARNING, message);
  }

  public static void error(String message)
  {
    print(MessageType.ERROR, message);
  }

  /**
   * Vrátí výpis zásobníku výjimky jako text.
   */
  public static String getStackTrace(Throwable throwable)
  {
    // The text includes the causes, as printStackTrace prints them.
    StringWriter writer = new StringWriter();
    throwable.printStackTrace(new PrintWriter(writer));
    return writer.toString();
  }

  /**
   * A new SimpleDateFormat is made on each call because one instance must not be shared between
   * threads. Holding the lock keeps each line whole and keeps lines in the order of their times.
   */
  private static synchronized void print(MessageType type, String message)
  {
    String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
    System.out.println("[" + time + "] " + type + ": " + message);
  }
}
