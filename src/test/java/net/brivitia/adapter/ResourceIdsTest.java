/*
 * Checks by reflection the generated resource classes of two adapter packages. The first test
 * follows every styleable index to its attr id; the second requires both packages to hold
 * identical ids and arrays and the same C2D_MESSAGE permission.
 */
package net.brivitia.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;

public class ResourceIdsTest {
    private static final Class<?>[] R_CLASSES = {
            net.brivitia.adapter.adfurikunvideo.R.class, net.brivitia.adapter.adgeneration.R.class};

    @Test
    public void eachStyleableIndexPointsAtItsAttr() throws Exception {
        for (Class<?> r : R_CLASSES) {
            Class<?> styleable = Class.forName(r.getName() + "$styleable");
            Class<?> attr = Class.forName(r.getName() + "$attr");
            int checked = 0;
            for (Field index : styleable.getFields()) {
                if (index.getType() != int.class) {
                    continue;
                }
                String name = index.getName();
                // An index field named Group_attr yields its int[] group up to the first
                // underscore and its attr after it; the group's entry at that index must equal
                // that attr's id.
                int separator = name.indexOf('_');
                int[] group = (int[]) styleable.getField(name.substring(0, separator)).get(null);
                int attrId = attr.getField(name.substring(separator + 1)).getInt(null);
                assertEquals(r.getName() + " " + name, attrId, group[index.getInt(null)]);
                checked++;
            }
            // Only int index fields are counted, and each class must yield exactly nine.
            assertEquals(9, checked);
        }
    }

    @Test
    public void bothPackagesHoldTheSameIds() throws Exception {
        Class<?>[] video = R_CLASSES[0].getClasses();
        assertEquals(R_CLASSES[1].getClasses().length, video.length);
        for (Class<?> kind : video) {
            // Each nested kind, such as attr or styleable, must exist in the other package under
            // the same simple name.
            Class<?> other = Class.forName(R_CLASSES[1].getName() + "$" + kind.getSimpleName());
            assertEquals(other.getFields().length, kind.getFields().length);
            for (Field field : kind.getFields()) {
                Object value = field.get(null);
                Object otherValue = other.getField(field.getName()).get(null);
                // Arrays need assertArrayEquals, since assertEquals on two distinct int[] objects
                // compares identity.
                if (value instanceof int[]) {
                    assertArrayEquals(field.getName(), (int[]) otherValue, (int[]) value);
                } else {
                    assertEquals(field.getName(), otherValue, value);
                }
            }
        }
        assertEquals(net.brivitia.adapter.adgeneration.Manifest.permission.C2D_MESSAGE,
                net.brivitia.adapter.adfurikunvideo.Manifest.permission.C2D_MESSAGE);
    }
}
