/*
 * Builds a CREATE or ALTER statement for a database user, or for a schema when the target type is
 * MYSQL. The constructor sets name, password and id; setters supply tablespaces, profile, lock
 * state and the ivd switches, each of which decides whether its clause is written at all.
 * getDdlStmt reads these fields when called, so setters take effect any time before it. The two
 * lists are only held and returned here.
 */
package com.m.toolcom.dbobject;

import java.util.ArrayList;
import java.util.List;

public class Schema extends DbObject {
 private String username;
 private String password;
 private String tsName;
 private List constList = new ArrayList();
 private List psmList = new ArrayList();
 private int userId;
 private String tempTsName;
 private String profile;
 private boolean unlock;
 private boolean grant;

 private boolean ivdTsName;
 private boolean ivdEncrypted;
 private boolean ivdTempTsName;
 private boolean ivdProfile;
 private boolean ivdPwExpire;
 private boolean ivdAccount;

 public Schema(String name, String pwd, int id){
  username = name;
  password = pwd;
  userId = id;
 }

 public String toString(){
  return username;
 }

 public String getName(){
  return username;
 }

 /**
  * Removes every double quote, e.g. a quoted "Sales" becomes Sales.
  */
 public String getParamName(){
  return username.replaceAll("\"", "");
 }

 public String getPwd(){
  return password;
 }
 public void setConstList(List list){
  constList = list;
 }
 public void setPsmList(List list){
  psmList = list;
 }
 public List getConstList(){
  return constList;
 }
 public List getPsmList(){
  return psmList;
 }
 public int getDbObjType(){
  return DB_OBJECT_SCHEMA;
 }

 /**
  * Passes the dbType and dbVersion fields inherited from DbObject.
  */
 public String getDdlStmt(boolean flag){
     return getDdlStmt(flag, dbType, dbVersion);
 }

 public String getDdlStmt(boolean flag, int dbType, int dbVer)
 {
  StringBuffer buff = new StringBuffer("");

  // true gives CREATE, false gives ALTER.
  if (flag){
   buff.append("CREATE ");
  }
  else if (!flag){
   buff.append("ALTER ");
  }

  // For MYSQL only the schema name follows, with the quotation option set before the name is
  // processed; password and the other clauses are not written.
  if (dbType == MYSQL) {
   this.setRemoveDoubleQuotation(true);
   buff.append("SCHEMA " + this.processDoubleQuotationOption(this.getName()));
   return buff.toString();
  }

  buff.append("USER " + this.processDoubleQuotationOption(this.getName()));
  // The password clause is written only for a non-empty password.
  if ((this.password != null) && (this.password.compareTo("") != 0)){
   buff.append(" IDENTIFIED BY ");
   if (ivdEncrypted){//if checked the ENCRYPTED checkbox, then the value is Encrypted;
    // An encrypted password goes in single quotes with inner quotes doubled, e.g. a'b becomes
    // 'a''b'; otherwise it is written inside double quotes as given.
    buff.append("ENCRYPTED '" + this.password.replace("'", "''") + "'");
   }
   else {
    buff.append("\"" + this.password + "\"");
   }
  }

  // Each clause needs both its ivd switch and a non-empty value; tempTsName and profile are
  // written as given, while tsName goes through the quotation option.
  if (ivdTsName) {
   if ((tsName != null) && (tsName.compareTo("") != 0)){
    buff.append("\nDEFAULT TABLESPACE " + this.processDoubleQuotationOption(tsName));
   }
  }

  if (ivdTempTsName) {
   if ((tempTsName != null) && (tempTsName.length() != 0)){
    buff.append("\nTEMPORARY TABLESPACE " + tempTsName);
   }
  }

  if (ivdProfile) {
   if ((profile != null) && (profile.length() != 0)){
    buff.append("\nPROFILE " + profile);
   }
  }

  if (ivdPwExpire) {
     buff.append("\nPASSWORD EXPIRE");
    }

  // With ivdAccount set, unlock chooses the clause; e.g. flag true, password p, ivdAccount true
  // and unlock false give a statement ending IDENTIFIED BY "p", newline, ACCOUNT LOCK.
  if (ivdAccount) {
   if (unlock){
    buff.append("\nACCOUNT UNLOCK");
   }
   else{
    buff.append("\nACCOUNT LOCK");
   }
  }

  return buff.toString();
 }

 public String getUserInfo(){
  return "";
 }


 public String getTableInfo(){
  return "";
 }

 public boolean hasComments(){
  return false;
 }

 public int getUserId(){
  return userId;
 }
 public void setUserId(int id){
  userId = id;
 }


 public void setTsName(String name){
  tsName = name;
 }

 public void setIvdTsName(boolean ts) {
  this.ivdTsName = ts;
 }

 public void setIvdEncrypted(boolean ivd) {
  ivdEncrypted = ivd;
 }

 public void setIvdTempTsName(boolean ts) {
  this.ivdTempTsName = ts;
 }

 public void setIvdProfile(boolean profile) {
  this.ivdProfile = profile;
 }

 public void setIvdPwExpire(boolean pwExpire) {
  this.ivdPwExpire = pwExpire;
 }

 public void setIvdAccount(boolean account) {
  this.ivdAccount = account;
 }

 public void setTempTsName(String name){
  this.tempTsName = name;
 }

 public void setProfile(String profile){
  this.profile = profile;
 }

 public void setUnlock(boolean unlock){
  this.unlock = unlock;
 }

 public String getTsName(){
  return tsName;
 }

 public String getTempTsName(){
  return tempTsName;
 }

 public boolean isUnlock(){
  return unlock;
 }

 public boolean isIvdPwExpire() {
  return ivdPwExpire;
 }

 public boolean isIvdAccount() {
  return ivdAccount;
 }
}
