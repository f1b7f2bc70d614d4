package cz.cysaza.shs.net;

import cz.cysaza.shs.SmartServer;

import java.util.ArrayList;
import java.util.List;

/**
 * Třída, která obsahuje informace o příkazu ktorý zadal uživatel přes jeho klienta.
 */
public abstract class ClientCommand
{

  /**
   * Název (řetězec), který uživatel zadal.
   */
  private String cmd;

  /**
   * Odpověď na příkaz.
   */
  private String response;

  /**
   * Seznam příkazů.
   */
  private static List<ClientCommand> cmds = new ArrayList<ClientCommand>();

  /**
   * Metoda, volaná při jejím spuštění klientem.
   *
   * @return true vrátí, pokud nenastala při spouštění nějaká chyba.
   */
  public abstract boolean execute(SmartServer server, String[] args);

  /**
   * The name must match exactly, because get() compares with case-sensitive equals.
   */
  public ClientCommand(String cmd)
  {
    this.cmd = cmd;
  }

  /**
   * Zkopíruje objekt.
   *
   * @return Vrátí kopii tohoto objektu. Musí být správně implementováno v každé
   * jednotlivé třídě commandu.
   */
  public abstract ClientCommand copy();

  /**
   * Duplicates are not rejected. get() returns the first registered command with a matching name.
   */
  public static void register(ClientCommand cc)
  {
    cmds.add(cc);
  }

  /**
   * Returns the registered instance itself, not a copy. Returns null when no command has that
   * name.
   */
  public static ClientCommand get(String cmd)
  {
    for (ClientCommand c : cmds)
      if (c.getCommand().equals(cmd))
        return c;
    return null;
  }

  protected String getCommand()
  {
    return cmd;
  }

  public String getResponse()
  {
    return response;
  }

  protected void setResponse(String response)
  {
    this.response = response;
  }

}
