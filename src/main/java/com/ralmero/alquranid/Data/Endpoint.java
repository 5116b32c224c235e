/*
 * Declares two Retrofit GET calls: the full surah list, and the verses of one surah whose id fills
 * the path, so "2" requests surat/2.json?print=pretty.
 */
package com.ralmero.alquranid.Data;

import com.ralmero.alquranid.Model.QuranAyat;
import com.ralmero.alquranid.Model.QuranSurat;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface Endpoint {
    @GET("data.json?print=pretty")
    Call<List<QuranSurat>> getAllDataQuran();

    @GET("surat/{id}.json?print=pretty")
    Call<List<QuranAyat>> getAllAyat(@Path("id") String id);
}
