/*
 * Fetches basic level-up data from the server and passes it to one listener held in a static
 * field. The request runs on an io thread and reports on the main thread. A reply with error_code
 * 0 goes to onLevelUpStatusListener, and a transport failure goes to failed with the throwable's
 * message.
 */
package com.zalderio.boss.setting.memberlevel;

import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.LevelUpBasicInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MemberLevelPresenter {

  /**
   * Static, so setting a listener on any instance replaces the one that every call of
   * getLevelUpBasicData reports to.
   */
  private static OnLevelUpStatusListener onLevelUpStatusListener;

  public static void getLevelUpBasicData(){
    RequestApi reportApi = ApiService.createService(RequestApi.class);
    reportApi.levelUpBasic()
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<LevelUpBasicInfo>() {
          @Override
          public void accept(LevelUpBasicInfo levelUpBasicInfo) throws Exception {
            // A reply with a non-zero error_code, or one that arrives with no listener set, is
            // dropped without calling either method.
            if (levelUpBasicInfo.error_code == 0 && onLevelUpStatusListener != null) {
              onLevelUpStatusListener.onLevelUpStatusListener(levelUpBasicInfo);
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
            if (onLevelUpStatusListener != null){
              onLevelUpStatusListener.failed(throwable.getMessage());
            }
          }
        });
  }

  public interface OnLevelUpStatusListener {
    void onLevelUpStatusListener(LevelUpBasicInfo info);
    void failed(String str);
  }

  public void setOnLevelUpStatusListener(OnLevelUpStatusListener onLevelUpStatusListener) {
    MemberLevelPresenter.onLevelUpStatusListener = onLevelUpStatusListener;
  }
}
