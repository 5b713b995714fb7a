/*
 * Dagger module that builds one Retrofit RestAdapter on the injected OkHttpClient and turns it
 * into the HarvestApi implementation, so the API depends on the adapter, and the adapter depends
 * on the client.
 */
package cyvovex.agphd.harvest.loss.calculator.presentation.module;

import cyvovex.agphd.harvest.loss.calculator.Constants;
import cyvovex.agphd.harvest.loss.calculator.domain.HarvestApi;

import com.squareup.okhttp.OkHttpClient;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit.RestAdapter;
import retrofit.client.OkClient;

@dagger.Module
public class ApiModule {

    @Provides @Singleton public HarvestApi provideHarvestApi(RestAdapter restAdapter) {
        return restAdapter.create(HarvestApi.class);
    }

    @Provides @Singleton public RestAdapter provideApiRestAdapter(OkHttpClient client) {

        // Full logging writes the headers and bodies of every request and response.
        return new RestAdapter.Builder().setEndpoint(Constants.BASE_URL).setLogLevel(RestAdapter.LogLevel.FULL).setClient(new OkClient(client)).build();
    }
}
