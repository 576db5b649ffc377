package net.brivitia;

/**
 * ネイティブ広告のデータ
 */
public class BriviTiaNativeAdData {
}
