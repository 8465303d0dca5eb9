package local;

/** Carries an allocated target out of its transaction. */
public class TargetHolder {
    /**
     * The fields are not final, so code inside the transaction can fill them.
     */
    public int targetId;
    public TargetData targetData;
}
