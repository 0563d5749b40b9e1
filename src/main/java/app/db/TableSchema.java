package app.db;

import java.util.ArrayList;

/**
 *
 * DB 테이블 스키마의 컬럼 목록을 관리하는 클래스
 *
 */
public class TableSchema{

    public ArrayList<Column> columns = new ArrayList<Column>();

    public TableSchema(){}

    /**
     *
     * 컬럼 정의
     *
     */
    public class Column{

        public String name;
        public int type;
        public int flags;
    }


    /**
     *
     * 컬럼 추가 함수
     *
     * 만약 일치하는 컬럼명이 존재하면 기존 것을 내부적으로 삭제하고
     * 새로 입력받은 내용으로 추가 처리한다.
     *
     * @param columnName: 컬럼명
     * @param columnType: 컬럼 타입
     * @param columnFlag: 컬럼 플래그
     *
     * @return 처리 결과 (컬럼명이 비어 있으면 false)
     */
    public boolean addColumn(String columnName, int columnType, int columnFlag){

        if(columnName.length() <= 0){
            return false;
        }

        Column column = new Column();

        int i;

        for(i = 0 ; i <  columns.size() ; i++){

            // Names are compared case-sensitively, and at most one earlier entry is removed.
            if(columns.get(i).name.equals(columnName)) {
                columns.remove(i);
                break;
            }
        }

        column.name = columnName;
        column.type = columnType;
        column.flags = columnFlag;

        columns.add(column);

        return true;
    }
}
