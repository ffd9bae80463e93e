package com.dorvedor.znamznaki;

/**
 * One saved quiz result: its id, the date text, the counts of right and wrong answers and the
 * moment of the test in epoch milliseconds.
 */
public class ResultRecord {
    private long id;
    private String data;
    private int correct;
    private int wrong;
    private long timestamp;

    public ResultRecord() {
    }

    public ResultRecord(String data, int correct, int wrong, long timestamp) {
        this.data = data;
        this.correct = correct;
        this.wrong = wrong;
        this.timestamp = timestamp;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getCorrect() {
        return correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public int getWrong() {
        return wrong;
    }

    public void setWrong(int wrong) {
        this.wrong = wrong;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
