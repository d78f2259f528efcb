/*
 * Immutable value holding the icon, display text and prompt of one suggestion, with equality,
 * hashing and text form over all three fields.
 */
package app.ai;

public final class Suggestion {
    public final String icon;
    public final String text;
    public final String prompt;

    public Suggestion(String icon, String text, String prompt) {
        this.icon = icon;
        this.text = text;
        this.prompt = prompt;
    }

    @Override
    public final boolean equals(Object oth){
        if (this != oth) {
            if (!(oth instanceof Suggestion)) {
                return false;
            } else {
                Suggestion other = (Suggestion)oth;
                if (!this.icon.equals(other.icon)) {
                    return false;
                } else if (!this.text.equals(other.text)) {
                    return false;
                } else {
                    return this.prompt.equals(other.prompt);
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode(){
        // Example: icon "a", text "b" and prompt "c" give (97 * 31 + 98) * 31 + 99 = 96354.
        int combined = (this.icon.hashCode() * 31 + this.text.hashCode()) * 31;
        return this.prompt.hashCode() + combined;
    }

    @Override
    public final String toString(){
        return "Suggestion(icon=" + this.icon + ", text=" + this.text + ", prompt=" + this.prompt + ")";
    }
}
