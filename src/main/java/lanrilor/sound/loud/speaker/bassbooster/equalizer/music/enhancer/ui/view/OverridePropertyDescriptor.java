/*
 * Describes a property built from accessor methods, taking its name from an overridden property
 * and its modality, visibility and source from the getter.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

public final class OverridePropertyDescriptor extends PropertyDescriptorBase {
  /**
   * Annotations are empty and the property counts as writable exactly when a setter is given;
   * getterMethod and overriddenProperty must be non-null.
   */
  public OverridePropertyDescriptor(DeclaringClassDescriptor ownerDescriptor, AccessorMethod getterMethod,
                                    AccessorMethod setterMethod, PropertyInfo overriddenProperty) {
    super(ownerDescriptor, AnnotationSet.Defaults.EMPTY, getterMethod.getModality(), getterMethod.getVisibility(), (setterMethod != null), overriddenProperty.getName(), getterMethod.getSource(), null, CallableMember.Kind.DECLARATION, false, null);
  }
}
