/*
 * Decodes server JSON through Moshi with the app's bean classes: nested ranks and sheets, defaults
 * for absent keys, and refusal of an explicit null.
 */
package com.garrera.guitok.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import org.junit.Test;

public class BeanAdapterTest {
    private final Moshi moshi = new Moshi.Builder().build();

    @Test
    public void serverDataDecodesThroughTheAppsAdapter() throws Exception {
        JsonAdapter<RankListBean> adapter = moshi.adapter(RankListBean.class);
        RankListBean bean = adapter.fromJson(
                "{\"result\":[{\"head\":\"新歌推荐\",\"kind\":110,\"sheets\":[{\"pk\":\"s1\",\"head\":\"晴天\"}]}]}");
        assertEquals(1, bean.getResult().size());
        RankBean rank = bean.getResult().get(0);
        // The JSON carries kind 110, which the test expects to equal RankBean.KIND_NEW.
        assertEquals(RankBean.KIND_NEW, rank.getKind());
        assertEquals("晴天", rank.getSheets().get(0).getHead());
    }

    @Test
    public void anAbsentKeyGetsItsDefault() throws Exception {
        // An absent key is not an error: the result list comes out empty and auth comes out as an
        // empty string.
        assertTrue(moshi.adapter(RankListBean.class).fromJson("{}").getResult().isEmpty());
        assertEquals("", moshi.adapter(VideoAuthBean.class).fromJson("{}").getAuth());
    }

    @Test(expected = JsonDataException.class)
    public void anExplicitNullForARequiredValueIsRefused() throws Exception {
        // Unlike an absent key, an explicit null for auth makes the adapter throw
        // JsonDataException.
        moshi.adapter(VideoAuthBean.class).fromJson("{\"auth\":null}");
    }
}
