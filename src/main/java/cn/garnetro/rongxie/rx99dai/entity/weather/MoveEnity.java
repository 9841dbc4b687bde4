package cn.garnetro.rongxie.rx99dai.entity.weather;

/**
 * One drag of a city in the city list: the position it was taken from and the one it was dropped
 * at.
 */
public class MoveEnity {

    /**
     * Positions in the city list. Nothing here checks that they are in range or that they differ.
     */
    private int from;
    private int to;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }

    @Override
    public String toString() {
        return "MoveEnity{" +
                "from=" + from +
                ", to=" + to +
                '}';
    }
}
