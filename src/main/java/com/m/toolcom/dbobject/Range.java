package com.m.toolcom.dbobject;

/**
 * PSM のコメントや文字列リテラルの範囲. begin が -1 の場合は範囲なし.
 */
class Range {
  int begin = -1;
  /**
   * end also starts at -1, so a new Range holds no range.
   */
  int end = -1;
}
