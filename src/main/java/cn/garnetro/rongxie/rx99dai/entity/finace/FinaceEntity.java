package cn.garnetro.rongxie.rx99dai.entity.finace;

/**
 * One tile of the assets (资产) page: its name, its value as shown, its type code ("0" a custom
 * asset, "1" social security, ...) and the id of the asset.
 */
public class FinaceEntity {

    private String id;
    private String name;
    /**
     * The value is kept as the text shown on the tile. No number is parsed from it here.
     */
    private String value;
    private String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }
}
