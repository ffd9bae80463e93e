package com.dorvedor.znamznaki;

/**
 * One stored quiz question: the asked sign, its four options, the chosen answer and the test type
 * (1 description mode, 2 sign mode), under a test number.
 */
public class QuestionRecord {
    private long id;
    private int testNumber;
    private int signNumber;
    private int option1;
    private int option2;
    private int option3;
    private int option4;
    private int answer;
    private int testType;

    public void setId(long id) {
        this.id = id;
    }

    public void setTestNumber(int testNumber) {
        this.testNumber = testNumber;
    }

    public int getSignNumber() {
        return signNumber;
    }

    public void setSignNumber(int signNumber) {
        this.signNumber = signNumber;
    }

    public int getOption1() {
        return option1;
    }

    public void setOption1(int option1) {
        this.option1 = option1;
    }

    public int getOption2() {
        return option2;
    }

    public void setOption2(int option2) {
        this.option2 = option2;
    }

    public int getOption3() {
        return option3;
    }

    public void setOption3(int option3) {
        this.option3 = option3;
    }

    public int getOption4() {
        return option4;
    }

    public void setOption4(int option4) {
        this.option4 = option4;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public int getTestType() {
        return testType;
    }

    public void setTestType(int testType) {
        this.testType = testType;
    }
}
