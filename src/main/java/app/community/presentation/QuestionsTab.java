/*
 * Defines the questions tab as a shared CommunityTab singleton titled "Q&A", whose toString gives
 * "Questions".
 */
package app.community.presentation;

public final class QuestionsTab implements CommunityTab {
    public static final QuestionsTab INSTANCE;

    /**
     * Every QuestionsTab counts as equal to any other, with one constant hashCode to match, so an
     * extra instance behaves like INSTANCE.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuestionsTab)) {
            return false;
        }
        return true;
    }

    @Override
    public String getTitle() {
        return "Q&A";
    }

    public int hashCode() {
        return -387036341;
    }

    public String toString() {
        return "Questions";
    }

    public QuestionsTab() {
    }
    static {
        QuestionsTab questionsTab = new QuestionsTab();
        INSTANCE = questionsTab;
    }
}
