/*
 * Calls the print-config endpoints of RequestApi through RxJava. Each request is subscribed on the
 * io scheduler and observed on the Android main thread, so every listener callback runs on the UI
 * thread. setPrintConfig posts the device token under the fixed "bluetooth_print" key and relays
 * the raw RequestResult. getPrintConfig fetches the token list for that key and checks whether
 * this device's token is in it. That result is kept in the static MainActivity.bluePrint_sevices
 * flag, which other code can read, and is then reported as succeed followed by getConfigResponse
 * or getConfigFailed.
 */
package com.zalderio.boss.contract.report.printset;

import android.app.Activity;

import com.zalderio.boss.activity.MainActivity;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.RequestResult;
import com.zalderio.boss.network.api.entity.printDevice;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PrintSetModel implements PrintSetContract.PrintSetModel {
    @Override
    public void setPrintConfig(Activity context, String type, String device_token, int store_id,PrintSetListener listener) {
        // The key sent is the literal "bluetooth_print", so this stores the token only under the
        // Bluetooth printing config for store_id.
        ApiService.createService(RequestApi.class).setConfigLists( store_id,"bluetooth_print",device_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<RequestResult>() {
                            @Override
                            public void accept(RequestResult requestResult) throws Exception {
                                // getResponse runs before succeed, so the view holds the result
                                // before the presenter's succeed handler hides loading.
                                listener.getResponse(requestResult);
                                listener.succeed();
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Only the throwable's message is forwarded, and it can be null
                                // for exceptions created without one.
                                listener.failed(throwable.getMessage());
                            }
                        }
                );
    }

    @Override
    public void getPrintConfig(int store_id,String device_token,PrintSetListener listener) {
        // The device token is not sent. The whole token list for the store is returned, and the
        // match is done locally below.
        ApiService.createService(RequestApi.class).configLists( store_id,"bluetooth_print")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<printDevice>() {
                            @Override
                            public void accept(printDevice printdevice) throws Exception {
                                // MainActivity.bluePrint_sevices starts false, so a null or empty
                                // result reports the config as missing.
                                MainActivity.bluePrint_sevices=false;
                                if (printdevice.getResult()!=null&&printdevice.getResult().size()>0){
                                    // Example: with result ["a1","b2"] and device_token "b2", the
                                    // flag turns true on the second entry and the loop stops; with
                                    // "c3" the loop ends and the flag stays false.
                                    for (String devices : printdevice.getResult()) {
                                        MainActivity.bluePrint_sevices=false;
                                        // device_token is the receiver of equals, so it must be
                                        // non-null whenever the list has entries, or a
                                        // NullPointerException is thrown here.
                                        if(device_token.equals(devices)){
                                            MainActivity.bluePrint_sevices = true;
                                            break;
                                        }
                                    }
                                }
                                // succeed runs before the config outcome, so the presenter hides
                                // loading first and then the view learns whether this device is
                                // configured.
                                listener.succeed();
                                // Branches on the static flag just set, so the same outcome also
                                // stays in MainActivity for later readers.
                                if (MainActivity.bluePrint_sevices){
                                    listener.getConfigResponse();
                                }else{
                                    listener.getConfigFailed();
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                // On a request error the view first hears that the config is
                                // missing and then gets the message. The static flag keeps
                                // whatever value it had before.
                                listener.getConfigFailed();
                                listener.failed(throwable.getMessage());
                            }
                        }
                );

    }
}
