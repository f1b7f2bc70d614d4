/*
 * Round-trips a description containing accented letters, a newline and punctuation through encode
 * and decode.
 */
package cz.cysaza.shs.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class StringEncDecTest {

    @Test
    void descriptionSurvivesTheProtocolWithoutItsSeparators() {
        String description = "Světlo v obýváku - lampa: 1&2 #3? ano\nžluťoučký kůň";
        String encoded = StringEncDec.encode(description);
        // The (?s) flag lets the dot cross the newline, so the whole encoded text must lack
        // whitespace, colon, hyphen, ampersand, hash and question mark.
        assertFalse(encoded.matches("(?s).*[\\s:\\-&#?].*"), encoded);
        assertEquals(description, StringEncDec.decode(encoded));
    }
}
