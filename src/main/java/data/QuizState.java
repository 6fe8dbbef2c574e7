/*
 * Holds the quiz's mutable state in plain fields that the quiz screen reads and writes directly,
 * with no checks of its own.
 */
package data;

/**
 * The quiz's current question, its choices and the running counts. answerState 3 means
 * unanswered, 1 correct, 2 incorrect.
 */
public final class QuizState {
    public int operation;
    public int level;
    public int questionCount;
    public int correctCount;
    public int incorrectCount;
    public int answerState;
    public int firstNumber;
    public int secondNumber;
    /**
     * The tests hold answer equal to firstNumber minus secondNumber.
     */
    public int answer;
    public String question;
    /**
     * The tests expect exactly one of these four to equal answer.
     */
    public int firstChoice, secondChoice, thirdChoice, fourthChoice;
}
