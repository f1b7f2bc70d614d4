/*
 * Checks parsing and formatting of EwcHardwareAddress. Each known mark followed by two numbers
 * gives its type. Text without exactly three parts, with a non-number, or with a mark that matches
 * no type exactly, including a lower-case one, stays UNKNOWN.
 */
package cz.cysaza.shs.device.ewc;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EwcHardwareAddressTest {

    @Test
    void parsesEachKindOfUnit() {
        EwcHardwareAddress input = new EwcHardwareAddress("IN:1:3");
        assertEquals(EwcType.INPUT, input.getEWCType());
        assertEquals(1, input.getEWCId());
        assertEquals(3, input.getInputOutputId());
        assertEquals(EwcType.OUTPUT, new EwcHardwareAddress("OUT:2:0").getEWCType());
        assertEquals(EwcType.VIRTUAL, new EwcHardwareAddress("VIRTUAL:0:0").getEWCType());
        assertEquals("OUT:2:7", new EwcHardwareAddress((short) 2, EwcType.OUTPUT, (short) 7).getHardwareAddress());
    }

    @Test
    void textThatDoesNotParseIsUnknown() {
        for (String text : new String[] {"", "IN:1", "IN:1:3:4", "in:1:3", "LAMP:1:3", "IN:x:3", "unknown:1:3"}) {
            assertEquals(EwcType.UNKNOWN, new EwcHardwareAddress(text).getEWCType(), text);
        }
    }
}
