/*
 * Checks that OverridePropertyDescriptor takes its name from the overridden PropertyInfo, takes
 * modality, visibility and source from the getter, reports kind DECLARATION, and counts as a var
 * only when it is given a setter.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OverridePropertyDescriptorTest {

    /**
     * An AccessorMethod that returns the three given values unchanged.
     */
    private static AccessorMethod accessor(String modality, String visibility, Object source) {
        return new AccessorMethod() {
            @Override
            public String getModality() {
                return modality;
            }

            @Override
            public String getVisibility() {
                return visibility;
            }

            @Override
            public Object getSource() {
                return source;
            }
        };
    }

    @Test
    public void takesOverriddenNameAndGetterAndIsWritableOnlyWithSetter() {
        // An empty anonymous class, so DeclaringClassDescriptor needs no members implemented.
        DeclaringClassDescriptor owner = new DeclaringClassDescriptor() {
        };
        AccessorMethod getter = accessor("open", "public", "Track.java");
        // PropertyInfo has a single abstract method, so a lambda that returns the name is enough.
        PropertyInfo overridden = () -> "title";

        OverridePropertyDescriptor readOnly = new OverridePropertyDescriptor(owner, getter, null, overridden);
        assertEquals("title", readOnly.getName());
        assertEquals("open", readOnly.getModality());
        assertEquals("public", readOnly.getVisibility());
        assertEquals("Track.java", readOnly.getSource());
        assertEquals(CallableMember.Kind.DECLARATION, readOnly.getKind());
        assertFalse(readOnly.isVar());

        // The setter's values all differ from the getter's; this test checks only isVar with it.
        AccessorMethod setter = accessor("final", "private", "Other.java");
        assertTrue(new OverridePropertyDescriptor(owner, getter, setter, overridden).isVar());
    }
}
