/*
 * Holds every field a request may send and serializes through BodyAdapterFactory, so a subclass
 * instance passed where a RequestBean is expected still writes its own fields. Unset fields stay
 * null and Gson skips nulls by default, so a call sends only the RequestBean fields it set.
 */
package com.nn.niu.module.bean;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.nn.niu.utils.FlowBean;

import java.io.IOException;
import java.util.List;

/**
 * Request body of every MainApis call. Unset values stay null and are left out of the JSON.
 */
@JsonAdapter(RequestBean.BodyAdapterFactory.class)
public class RequestBean {
    private String mobile;
    private String code;
    private String task_code;
    /**
     * Boxed types so an unset number stays null and is not sent as 0.
     */
    private Integer status;
    private Integer page;
    private Integer num;
    private Integer size;
    private String money;
    private List<FlowBean> app_list;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTask_code(String task_code) {
        this.task_code = task_code;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setApp_list(List<FlowBean> app_list) {
        this.app_list = app_list;
    }

    /**
     * Retrofit writes a body by its declared type, RequestBean. This writes it by its runtime class,
     * so that the fields of a subclass such as UpdataBean are sent too.
     */
    static class BodyAdapterFactory implements TypeAdapterFactory {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // getDelegateAdapter skips this factory, so own is the plain adapter for the type and
            // calling it cannot loop back here.
            TypeAdapter<T> own = gson.getDelegateAdapter(this, type);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    // An exact RequestBean or null goes through own; any subclass is written by
                    // the adapter for its runtime class. For example, an UpdataBean writes
                    // device_id, traffic, time and timestamp besides the inherited fields, with
                    // its primitive fields present as 0 when unset.
                    if (value == null || value.getClass() == RequestBean.class) {
                        own.write(out, value);
                    } else {
                        ((TypeAdapter<T>) gson.getAdapter(value.getClass())).write(out, value);
                    }
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    // Reading is left unchanged and fills only the fields of the requested type.
                    return own.read(in);
                }
            };
        }
    }
}
