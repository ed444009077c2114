/*
 * Checks by reflection that every field id in R's nested classes has a top byte of 0x7f, that one
 * nested class uses a single type byte no other class claims, and that no id repeats.
 */
package com.pritavo.books32051;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsFollowTheResourceIdRules() throws IllegalAccessException {
        Map<Integer, String> typeOfByte = new HashMap<>();
        Set<Integer> seen = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer firstTypeByte = null;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                // Bits 16 to 23 of the id, so 0x7f0b0012 gives 0x0b.
                int typeByte = (id >> 16) & 0xff;
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name + " package", 0x7f, id >>> 24);
                if (firstTypeByte == null) {
                    firstTypeByte = typeByte;
                    // put returns the class already mapped to this byte, so a non-null result
                    // means two classes share it.
                    assertNull(name + " type byte taken", typeOfByte.put(typeByte, type.getSimpleName()));
                }
                assertEquals(name + " type byte", (int) firstTypeByte, typeByte);
                assertTrue(name + " repeats", seen.add(id));
            }
        }
    }
}
