package net.brivitia.adapter;

/**
 * Adアダプターの基底クラス
 */
public interface AdAdapter {
}
