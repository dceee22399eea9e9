/*
 * Declares a clone returning T, so callers get a typed copy without casting.
 */
package com.dalsalix.bean.action.actionResponseModel;

public interface ICloneable<T>{
    T clone() ;
}
