package cz.cysaza.shs.logging;

/**
 * Možné druhy hlášek.
 */
public enum MessageType
{
  /**
   * Informační hláška.
   */
  INFO,
  /**
   * Chybová hláška.
   */
  ERROR,
  /**
   * Varovná hláška.
   */
  WARNING;
}
