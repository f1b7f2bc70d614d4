package cz.cysaza.shs.allcomplib.common;

/**
 * Interface definition : Signature (no operations; its extensions hold constants)
 */
public interface Signature
{
}
