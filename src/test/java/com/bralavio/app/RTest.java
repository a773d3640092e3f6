/*
 * Reads every static field of R's nested classes as an int by reflection, and checks the top byte,
 * a third byte shared within each nested class, and that no value repeats.
 */
package com.bralavio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsKeepPackageAndOneTypeByteEachAndNeverRepeat() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                // Takes bits 16–23, so 0x7f030001 gives 0x03.
                int idTypeByte = (id >> 16) & 0xff;
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name + " package", 0x7f, id >>> 24);
                // The first field fixes this class's byte, and add returns false if another class
                // already used it.
                if (typeByte == null) {
                    typeByte = idTypeByte;
                    assertTrue(name + " type byte taken", typeBytes.add(typeByte));
                }
                assertEquals(name + " type byte", (int) typeByte, idTypeByte);
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
        // Only nested classes with fields add a byte, so exactly eight must have fields.
        assertEquals(8, typeBytes.size());
    }
}
