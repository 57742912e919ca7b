/*
 * Describes one declared property: the class that declares it, its annotations, modality,
 * visibility, whether it is a var, its name, source, another descriptor it derives from, its kind,
 * a static-final flag and attached data. The constructor sets every field once and none of them
 * ever changes. Only name, modality, visibility, the var flag, source and kind are readable here,
 * and getKind is the one that answers CallableMember.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

public abstract class PropertyDescriptorBase implements CallableMember {
    private final DeclaringClassDescriptor containingDeclaration;
    private final AnnotationSet annotations;
    private final String modality;
    private final String visibility;
    private final boolean isVar;
    private final String name;
    private final Object source;
    private final PropertyDescriptorBase original;
    private final Kind kind;
    private final boolean isStaticFinal;
    private final Object userData;

    /**
     * Takes every value as given with no checks, so a null name or string passes straight through
     * to its getter.
     */
    protected PropertyDescriptorBase(DeclaringClassDescriptor containingDeclaration, AnnotationSet annotations,
                                     String modality, String visibility, boolean isVar, String name, Object source,
                                     PropertyDescriptorBase original, Kind kind, boolean isStaticFinal, Object userData) {
        this.containingDeclaration = containingDeclaration;
        this.annotations = annotations;
        this.modality = modality;
        this.visibility = visibility;
        this.isVar = isVar;
        this.name = name;
        this.source = source;
        this.original = original;
        this.kind = kind;
        this.isStaticFinal = isStaticFinal;
        this.userData = userData;
    }

    public String getName() {
        return name;
    }

    public String getModality() {
        return modality;
    }

    public String getVisibility() {
        return visibility;
    }

    public boolean isVar() {
        return isVar;
    }

    public Object getSource() {
        return source;
    }

    @Override
    public Kind getKind() {
        return kind;
    }
}
